package com.obvetor.zhongys.agent.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,  //向上渐变
    ToBottom, //向下渐变
    ToLeft,  //向左渐变
    ToRight, //向右渐变
    ToTopLeft, //向左上角渐变
    ToTopRight, //向右上角渐变
    ToBottomLeft, //向左下角渐变
    ToBottomRight //向右下角渐变
}
