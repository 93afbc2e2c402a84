package com.obvetor.zhongys.agent.activity.businesswarning;

/**
 * A warning type of the test screen's filter; the screen keeps an empty list of them.
 */
public class WarningType {
}
