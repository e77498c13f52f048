package rennenix;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

import q3.u_2;
import q3.v;

import rennenix.n_2;

public final class CollectionTypeFactory implements v {
    public final s3.c constructorConstructor;

    public CollectionTypeFactory(s3.c constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> u_2<T> a(q3.h_2 gson, w3.a_2<T> typeToken) {
        Type type = typeToken.b;
        Class rawType = typeToken.a;

        // Types that are not a Collection get null, so other factories can take them.
        if(!Collection.class.isAssignableFrom(rawType)) {
            return null;
        } else {
            Type elementType = s3.a_2.f(type, rawType, Collection.class);

            if(elementType instanceof WildcardType) {
                // A wildcard such as ? extends Foo is narrowed to its first upper bound, Foo.
                elementType = ((WildcardType)elementType).getUpperBounds()[0];
            }

            // A parameterized type gives its first type argument, so Collection<String> yields
            // String; anything else types the elements as Object.
            Type elementTypeme = elementType instanceof ParameterizedType ? ((ParameterizedType)elementType).getActualTypeArguments()[0] : Object.class;

            u_2<?> elementTypeAdapter = gson.c(new w3.a_2<>(elementTypeme));
            // The constructor is chosen for the full requested type, so the concrete collection
            // class follows the token.
            s3.o_2 constructor = this.constructorConstructor.a(typeToken);
            u_2<T> result = new CollectionTypeFactory.CollectionTypeAdapter(gson, elementTypeme, elementTypeAdapter, constructor);
            return result;
        }
    }

    public static final class CollectionTypeAdapter<E> extends u_2 {
        public final n_2<E> elementTypeAdapter;
        public final s3.o_2<? extends Collection<E>> collectionConstructor;

        public CollectionTypeAdapter(q3.h_2 context, Type elementType, u_2<E> elementTypeAdapter, s3.o_2<? extends Collection<E>> collectionConstructor) {
            this.elementTypeAdapter = new n_2(context, elementTypeAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public final Object a(x3.a_2 in) throws MalformedURLException, UnknownHostException, x3.c {
            // When v reports 9, r consumes that token and the result is null.
            if(in.v() == 9) {
                in.r();
                return null;
            } else {
                // Each read builds a fresh collection, so results never share state.
                Collection collection = (Collection)this.collectionConstructor.d();
                in.a();

                while(in.i()) {
                    Object instance = this.elementTypeAdapter.a(in);
                    collection.add(instance);
                }

                in.e();
                return collection;
            }
        }

        @Override
        public final void b(x3.b_2 out, Object value) throws IOException {
            Collection collection = (Collection) value;
            // A null collection is written through out.i(); otherwise elements go out in iteration
            // order.
            if(collection == null) {
                out.i();
            } else {
                out.b();

                for(Object element : collection) {
                    this.elementTypeAdapter.b(out, element);
                }

                out.e();
            }
        }
    }
}
