/*
 * Pairs a head string, a transaction count and a transaction amount with a list of
 * ChildTranactionQueryEntity rows, storing values only; children stays null until setChildren is
 * called.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GroupTranactionQueryEntity {


	private int transactionNumber;
	private double transactionAmount;
	private String head;
	private List<ChildTranactionQueryEntity> children;
	/**
	 * The amount comes first and the count second, the reverse of the field order, so swapped
	 * arguments can still compile when both are ints, because an int converts to the double amount
	 * without a cast.
	 */
	public GroupTranactionQueryEntity(double transactionAmount,int transactionNumber, String head) {
		this.transactionAmount=transactionAmount;
		this.transactionNumber = transactionNumber;
		this.head = head;
	}
	public List<ChildTranactionQueryEntity> getChildren() {
		return children;
	}
	public String getHead() {
		return head;
	}
	public double getTransactionAmount() {
		return transactionAmount;
	}
	public int getTransactionNumber() {
		return transactionNumber;
	}
	public void setChildren(List<ChildTranactionQueryEntity> children) {
		this.children = children;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
	public void setTransactionNumber(int transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

}
