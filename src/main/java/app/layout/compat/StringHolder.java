/*
 * Keeps a string in a StringBuffer typed as Serializable, and toString returns the buffer's
 * current contents.
 */
package app.layout.compat;

import java.io.Serializable;

public final class StringHolder {

    public final Serializable buffer;

    public StringHolder(String value) {
        this.buffer = new StringBuffer(value);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
