/*
 * Gson factory that honors a @JsonAdapter annotation placed on a class: when the requested raw
 * type carries one, it instantiates the annotation's class and turns that instance into a
 * TypeAdapter for the type. createAdapter accepts four kinds of annotated class and adapts each
 * one to a TypeAdapter, and it can wrap the result so that JSON null maps to Java null without
 * reaching the adapter.
 */
package rennenix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
        Class<? super T> rawType = targetType.getRawType();
        // Only the raw class is checked, so for List<Foo> the annotation is found only if it sits
        // on List itself; with no annotation the result is null and Gson moves to its next
        // factory.
        JsonAdapter annotation = rawType.getAnnotation(JsonAdapter.class);
        return annotation == null ? null : JsonAdapterFactory.createAdapter(this.constructorConstructor, gson, targetType, annotation);
    }

    public static TypeAdapter createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken type, JsonAdapter annotation) {
        TypeAdapter typeAdapter;
        Class retVal = annotation.value();

        // The annotation's class is created through ConstructorConstructor, so each createAdapter
        // call makes a new instance of it.
        ObjectConstructor adapter = constructorConstructor.get(TypeToken.get(retVal));
        Object instance = adapter.construct();
        // The checks run in this order: TypeAdapter, then TypeAdapterFactory, then the JsonSerializer and JsonDeserializer pair.
        if(instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter)instance;
        } else if(instance instanceof TypeAdapterFactory) {
            TypeAdapterFactory factory = (TypeAdapterFactory)instance;
            // A factory may itself decline by returning null; in that case the null-safe step
            // below is skipped and null is returned.
            typeAdapter = factory.create(gson, type);
        } else {
            if(!(instance instanceof JsonSerializer) && !(instance instanceof JsonDeserializer)) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
            // An instance that implements only one of JsonSerializer and JsonDeserializer leaves the other side null.
            JsonSerializer serializer = instance instanceof JsonSerializer ? (JsonSerializer)instance : null;
            JsonDeserializer deserializer = instance instanceof JsonDeserializer ? (JsonDeserializer)instance : null;
            // TreeTypeAdapter connects the tree-based serializer and deserializer to the streaming
            // TypeAdapter API.
            typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
        }

        // The null-safe wrapper is added only when nullSafe is set and an adapter was actually produced.
        if(typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = typeAdapter.nullSafe();
        }

        return typeAdapter;
    }
}
