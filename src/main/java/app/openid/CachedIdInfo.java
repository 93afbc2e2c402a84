/*
 * Holds an id, its result code and the package it belongs to, with an expiry time in epoch
 * milliseconds. clearExpireTime sets the expiry to 0, so isValid then returns false.
 */
package app.openid;

class CachedIdInfo {
    String oaid;
    String packageName;
    long expireTime;
    int code;

    CachedIdInfo(String packageName) {
        this.packageName = packageName;
    }

    void setCode(int code){
        this.code = code;
    }

    void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    void setOaid(String oaid){
        this.oaid = oaid;
    }

    // true while the expire time still lies in the future
    boolean isValid() {
        return (expireTime > System.currentTimeMillis());
    }

    void clearExpireTime() {
        this.expireTime = 0;
    }
}
