// Stand-in for the Tencent face SDK (not served): WbUiTips.
package com.tencent.cloud.huiyansdkface.facelight.provider;

public class WbUiTips {
    public String kyc_get_error = "获取资源失败";
    public String kyc_internet_check = "网络异常，请检查网络";
    public String kyc_internet_error = "网络异常";
    public String kyc_try_again = "再试一次";
    public String kyc_no_more = "放弃";
    public String kyc_cancel = "取消";
    public String kyc_camera_open_ios = "相机权限";
    public String kyc_camera_setup_ios = "请开启相机权限";
    public String kyc_camera_setup_android = "请在设置中开启相机权限";
}
