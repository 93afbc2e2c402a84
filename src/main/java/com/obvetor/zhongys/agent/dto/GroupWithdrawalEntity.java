/*
 * Pairs a head string and a totalEntry string with a list of ChildWithdrawalEntity rows and an
 * isCustomTime string, with the same shape as GroupEntity but a different child type.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GroupWithdrawalEntity {

	private String totalEntry;
	private String head;
	private List<ChildWithdrawalEntity> children;
	private String isCustomTime;
	/**
	 * children and isCustomTime are still null after this constructor, so they must be set through
	 * their setters before use.
	 */
	public GroupWithdrawalEntity(String totalEntry,String head) {
		this.totalEntry=totalEntry;
		this.head=head;
		this.children=children;
		this.isCustomTime=isCustomTime;
	}
	public List<ChildWithdrawalEntity> getChildren() {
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
	public void setChildren(List<ChildWithdrawalEntity> children) {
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
	/**
	 * Assigns totalEntry, head, children and isCustomTime from the arguments, keeping a reference
	 * to the given list rather than a copy.
	 */
	public GroupWithdrawalEntity(String totalEntry, double totalIncome, String head, List<ChildWithdrawalEntity> children,
					   String isCustomTime) {
		super();
		this.totalEntry = totalEntry;
		this.head = head;
		this.children = children;
		this.isCustomTime = isCustomTime;
	}
	
}
