package com.obvetor.zhongys.agent.activity.businesswarning;

/**
 * An anomaly level of the test screen's filter; the screen keeps an empty list of them.
 */
public class AnimalyLevel {
}
