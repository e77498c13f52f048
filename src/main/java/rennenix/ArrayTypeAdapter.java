package rennenix;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import q3.u_2;
import q3.v;

import rennenix.n_2;

public final class ArrayTypeAdapter<E> extends u_2<Object> {
    public static final v FACTORY = new v() {

        @Override
        public final <T> u_2<T> a(q3.h_2 gson, w3.a_2<T> type) {
            Type t = type.b;
            // Only array classes and generic array types are handled; any other type gets null, so
            // other factories can take it.
            if(!(t instanceof GenericArrayType) && (!(t instanceof Class) || !((Class) t).isArray())){
                return null;
            } else {
                // For example, String[] yields String and List<String>[] yields List<String>.
                Type componentType = t instanceof GenericArrayType ? ((GenericArrayType)t).getGenericComponentType() : ((Class)t).getComponentType();
                u_2 componentTypeAdapter = gson.c(new w3.a_2<>(componentType));
                return new ArrayTypeAdapter(gson, componentTypeAdapter, s3.a_2.e(componentType));
            }
        }
    };
    public final Class<E> componentType;
    public final n_2<E> elementTypeAdapter;

    public ArrayTypeAdapter(q3.h_2 context, u_2<E> componentTypeAdapter, Class<E> componentType) {
        this.elementTypeAdapter = new n_2(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object a(x3.a_2 in) throws MalformedURLException, UnknownHostException, x3.c {
        // When v reports 9, r consumes that token and the result is null instead of an array.
        if(in.v() == 9) {
            in.r();
            return null;
        } else {
            // The elements are gathered in a list first because the length is unknown until the
            // array ends.
            ArrayList list = new ArrayList();
            in.a();

            while(in.i()) {
                Object instance = this.elementTypeAdapter.a(in);
                list.add(instance);
            }

            in.e();
            int size = list.size();
            // Array.newInstance also works for primitive components; Array.set then unboxes each
            // element and throws on a null.
            Object array = Array.newInstance(this.componentType, size);

            for(int i = 0; i < size; ++i) {
                Array.set(array, i, list.get(i));
            }

            return array;
        }
    }

    @Override
    public final void b(x3.b_2 out, Object array) throws IOException {
        // A null array is written through out.i() rather than as an empty array.
        if(array == null) {
            out.i();
        } else {
            out.b();
            int length = Array.getLength(array);

            for(int i = 0; i < length; ++i) {
                Object value = Array.get(array, i);
                this.elementTypeAdapter.b(out, value);
            }

            out.e();
        }
    }
}
