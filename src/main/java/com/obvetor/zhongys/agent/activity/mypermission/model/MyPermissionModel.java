/*
 * Holds one permission entry (id, name, description and an int type) plus a checked flag. Each
 * field is read and written only through a plain getter and setter, with no validation.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

public class MyPermissionModel {
    /**
     * Starts false; its accessor pair is isCheck/setCheck, so bean-style tools see the property as
     * check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private String id;
    private String permissionName;
    private String permissionDescribe;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getPermissionDescribe() {
        return permissionDescribe;
    }

    public void setPermissionDescribe(String permissionDescribe) {
        this.permissionDescribe = permissionDescribe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
