/*
 * Gson factory and adapter pair that maps any Collection type to and from a JSON array. create
 * works out the element type, asks Gson for that element's adapter, and gets a constructor for the
 * requested collection type from ConstructorConstructor. CollectionTypeAdapter then uses that
 * constructor to make a fresh collection on each read, and it passes every element through the
 * element adapter in both directions.
 */
package rennenix;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class CollectionTypeFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();

        // Non-collection types get null, so Gson falls through to its other factories;
        // implementations of Collection such as ArrayList pass this check.
        if(!Collection.class.isAssignableFrom(rawType)) {
            return null;
        } else {
            // The element type is wrapped as Collection<element>, and its first type argument is
            // read back out below. For ArrayList<String> that gives String, and for a raw List the
            // element type resolves to Object.
            Type elementType = $Gson$Types.newParameterizedTypeWithOwner(null, Collection.class, $Gson$Types.getCollectionElementType(type, rawType));

            if(elementType instanceof WildcardType) {
                elementType = ((WildcardType)elementType).getUpperBounds()[0];
            }

            Type elementArgumentType = elementType instanceof ParameterizedType ? ((ParameterizedType)elementType).getActualTypeArguments()[0] : Object.class;

            TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementArgumentType));
            // The constructor is chosen from the full requested type, so the collection built on
            // read is of the type the caller asked for, while each element goes through the
            // adapter found above.
            ObjectConstructor constructor = this.constructorConstructor.get(typeToken);
            TypeAdapter<T> result = new CollectionTypeFactory.CollectionTypeAdapter(gson, elementArgumentType, elementTypeAdapter, constructor);
            return result;
        }
    }

    public static final class CollectionTypeAdapter<E> extends TypeAdapter {
        public final TypeAdapter<E> elementTypeAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionTypeAdapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> collectionConstructor) {
            this.elementTypeAdapter = elementTypeAdapter;
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public final Object read(JsonReader in) throws IOException {
            // When peek reports NULL, nextNull consumes that token and the result is null.
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                // construct runs on every read, so each decoded JSON array gets its own new
                // collection; an empty array [] yields an empty collection, not null.
                Collection collection = (Collection)this.collectionConstructor.construct();
                in.beginArray();

                while(in.hasNext()) {
                    Object instance = this.elementTypeAdapter.read(in);
                    collection.add(instance);
                }

                in.endArray();
                return collection;
            }
        }

        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
            Collection collection = (Collection) value;
            // A null collection is written through out.nullValue(); otherwise elements go out in iteration
            // order.
            if(collection == null) {
                out.nullValue();
            } else {
                out.beginArray();

                for(Object element : collection) {
                    this.elementTypeAdapter.write(out, (E) element);
                }

                out.endArray();
            }
        }
    }
}
