/*
 * One field of a customer (the element of CustomerResult's field list): the same dynamic-form
 * field as a product file's, with its id, name, type, options and value.
 */
package com.selnerio.esh.domain.workorder;

public class CustomerField extends DeviceFileItemInfo {
}
