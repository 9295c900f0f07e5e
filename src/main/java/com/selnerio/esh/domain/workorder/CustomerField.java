/*
 * One field of a customer (the element of CustomerResult's field list).
 */
package com.selnerio.esh.domain.workorder;

public class CustomerField {
}
