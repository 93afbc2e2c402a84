/*
 * Pairs a head string and a totalEntry string with a list of ChildEntity rows and an isCustomTime
 * value, only storing and returning them.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GroupEntity {

	private String totalEntry;
	private String head;
	private List<ChildEntity> children;
	/**
	 * isCustomTime is held as a String, not a boolean.
	 */
	private String isCustomTime;
	/**
	 * After this constructor, children and isCustomTime are still null, so callers set them
	 * through their setters before reading them.
	 */
	public GroupEntity(String totalEntry,String head) {
		this.totalEntry=totalEntry;
		this.head=head;
		this.children=children;
		this.isCustomTime=isCustomTime;
	}
	public List<ChildEntity> getChildren() {
		return children;
	}
	public String getHead() {
		return head;
	}
	public String getIsCustomTime() {
		return isCustomTime;
	}
	public String getTotalEntry() {
		return totalEntry;
	}
	public void setChildren(List<ChildEntity> children) {
		this.children = children;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public void setIsCustomTime(String isCustomTime) {
		this.isCustomTime = isCustomTime;
	}
	public void setTotalEntry(String totalEntry) {
		this.totalEntry = totalEntry;
	}
	public GroupEntity(String totalEntry, double totalIncome, String head, List<ChildEntity> children,
					   String isCustomTime) {
		super();
		this.totalEntry = totalEntry;
		this.head = head;
		this.children = children;
		this.isCustomTime = isCustomTime;
	}
	
}
