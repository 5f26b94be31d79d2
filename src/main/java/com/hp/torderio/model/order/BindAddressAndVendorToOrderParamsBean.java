/*
 * Holds an address id and a vendor id as strings, the same two fields as AddressAndVendorRequest,
 * without checks, and both stay null until set.
 */
package com.hp.torderio.model.order;

public class BindAddressAndVendorToOrderParamsBean {
    private String address_id;
    private String vendor_id;

    public String getAddress_id() {
        return address_id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }
}
