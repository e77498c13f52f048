/*
 * Gson adapter that reads a JSON array into a Java array and writes a Java array back out as a
 * JSON array, passing each element to the adapter Gson gives for the component type. FACTORY
 * accepts both plain array classes and generic array types and builds one adapter per requested
 * type. read buffers the elements in a list before it allocates the array, because the length is
 * not known until endArray.
 */
package rennenix;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Type t = type.getType();
            // Returning null tells Gson that this factory does not handle the type, so Gson tries
            // its next factory; for example, List<String> is not an array and is skipped here.
            if(!(t instanceof GenericArrayType) && (!(t instanceof Class) || !((Class) t).isArray())){
                return null;
            } else {
                Type componentType = t instanceof GenericArrayType ? ((GenericArrayType)t).getGenericComponentType() : ((Class)t).getComponentType();
                TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
                // The raw component class decides what Array.newInstance allocates: for
                // List<String>[] it is List, and for int[] it is int.
                return new ArrayTypeAdapter(gson, componentTypeAdapter, $Gson$Types.getRawType(componentType));
            }
        }
    };
    public final Class<E> componentType;
    public final TypeAdapter<E> elementTypeAdapter;

    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.elementTypeAdapter = componentTypeAdapter;
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // When peek reports NULL, nextNull consumes that token and the result is null instead of an array.
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            ArrayList list = new ArrayList();
            in.beginArray();

            while(in.hasNext()) {
                Object instance = this.elementTypeAdapter.read(in);
                list.add(instance);
            }

            in.endArray();
            int size = list.size();
            // Example: [1,2,3] read for int[] collects three Integers, then
            // Array.newInstance(int.class, 3) gives an int[] and Array.set unboxes each value into
            // it.
            Object array = Array.newInstance(this.componentType, size);

            for(int i = 0; i < size; ++i) {
                Array.set(array, i, list.get(i));
            }

            return array;
        }
    }

    @Override
    public final void write(JsonWriter out, Object array) throws IOException {
        // A null array is written through out.nullValue() rather than as an empty array.
        if(array == null) {
            out.nullValue();
        } else {
            out.beginArray();
            // Array.getLength and Array.get also work on primitive arrays, boxing each element
            // before it reaches the element adapter.
            int length = Array.getLength(array);

            for(int i = 0; i < length; ++i) {
                Object value = Array.get(array, i);
                this.elementTypeAdapter.write(out, (E) value);
            }

            out.endArray();
        }
    }
}
