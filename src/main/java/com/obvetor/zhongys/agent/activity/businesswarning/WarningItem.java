/*
 * Empty value type used as the row element of BusinessWarningAdapter.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

public class WarningItem {
}
