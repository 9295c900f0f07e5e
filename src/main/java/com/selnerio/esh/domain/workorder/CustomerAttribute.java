/*
 * One attribute row of a customer's details (the customer detail tab's list element).
 */
package com.selnerio.esh.domain.workorder;

public class CustomerAttribute {
}
