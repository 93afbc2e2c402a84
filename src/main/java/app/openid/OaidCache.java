/*
 * Caches whether OAID is supported and which id was last seen. supported is a tri-state Boolean:
 * null means not yet known, hasSupported tells whether it is set, and isSupported treats null as
 * false. matchesId returns false for a null or empty id.
 */
package app.openid;

import android.text.TextUtils;

class OaidCache {
    Boolean supported;
    String id;

    void setSupported(boolean supported) {
        this.supported = supported;
    }

    boolean hasSupported() {
        return supported != null;
    }

    boolean matchesId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return TextUtils.equals(this.id, id);
    }

    void setId(String id){
        this.id = id;
    }

    boolean isSupported() {
        return supported !=null ? supported : false;
    }
}
