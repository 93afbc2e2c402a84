// Stand-in for the Tencent face SDK (not served): WbWillUiTips.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config;

public class WbWillUiTips {
    public String kyc_will_play_text_in_frame = "请保持人脸在框内，听完播报后回答";
    public String kyc_will_listen_and_confirm = "请仔细听播报内容";
    public String kyc_will_answer_question = "请回答问题";
    public String kyc_will_playing = "正在播报";
    public String kyc_will_detecting = "正在识别";
    public String kyc_will_detect_finished = "识别完成";
    public String kyc_will_audio_open = "麦克风权限";
    public String kyc_will_audio_tip = "请开启麦克风权限";
    public String kyc_will_audio_setup = "请在设置中开启麦克风权限";
}
