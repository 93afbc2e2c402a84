/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.obvetor.zhongys.agent.dto;

public class TemplatDTO {
}
