// Stand-in for androidx.core.view.ContentInfoCompat: wraps the platform ContentInfo.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Always wraps a platform ContentInfo (API 31 or newer), unlike the library, and has no getLinkUri
 * or getExtras.
 */
public final class ContentInfoCompat {
    final ContentInfo info;

    ContentInfoCompat(ContentInfo info) {
        this.info = info;
    }

    public ClipData getClip() {
        return info.getClip();
    }

    public int getSource() {
        return info.getSource();
    }

    public int getFlags() {
        return info.getFlags();
    }

    public static final class Builder {
        private final ContentInfo.Builder builder;

        public Builder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        public Builder setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
            return this;
        }

        public Builder setExtras(Bundle extras) {
            builder.setExtras(extras);
            return this;
        }

        public ContentInfoCompat build() {
            return new ContentInfoCompat(builder.build());
        }
    }
}
