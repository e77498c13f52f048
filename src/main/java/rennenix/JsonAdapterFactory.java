package rennenix;

import q3.t_2;
import q3.u_2;
import q3.v;

import rennenix.m_2;

public final class JsonAdapterFactory implements v {
    public final s3.c constructorConstructor;

    public JsonAdapterFactory(s3.c constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> u_2<T> a(q3.h_2 gson, w3.a_2<T> targetType) {
        Class<? super T> rawType = targetType.a;
        r3.a_2 annotation = rawType.getAnnotation(r3.a_2.class);
        // Classes without the annotation get null, so other factories can take them.
        return annotation == null ? null : JsonAdapterFactory.createAdapter(this.constructorConstructor, gson, targetType, annotation);
    }

    public static u_2 createAdapter(s3.c constructorConstructor, q3.h_2 gson, w3.a_2 type, r3.a_2 annotation) {
        u_2 typeAdapter;
        Class retVal = annotation.value();

        // The class named in the annotation is instantiated through the constructor lookup.
        s3.o_2 adapter = constructorConstructor.a(new w3.a_2<>(retVal));
        Object instance = adapter.d();
        // The checks run in this order: u_2, then v, then the r_2 and k_2 pair.
        if(instance instanceof u_2) {
            typeAdapter = (u_2)instance;
        } else if(instance instanceof v) {
            v factory = (v)instance;
            typeAdapter = factory.a(gson, type);
        } else {
            if(!(instance instanceof q3.r_2) && !(instance instanceof q3.k_2)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            // An instance that implements only one of r_2 and k_2 leaves the other side null.
            q3.r_2 serializer = instance instanceof q3.r_2 ? (q3.r_2)instance : null;
            q3.k_2 deserializer = instance instanceof q3.k_2 ? (q3.k_2)instance : null;
            typeAdapter = new m_2(serializer, deserializer, gson, type);
        }

        // The t_2 wrapper is added only when nullSafe is set and an adapter was actually produced.
        if(typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = (new t_2(typeAdapter));
        }

        return typeAdapter;
    }
}
