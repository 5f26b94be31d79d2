/*
 * Holds one shipment's delivery details as plain mutable state: the destination and its address
 * parts, the recipient name and phone, the vendor id and name, the sales location id, the delivery
 * service type and the appointment text. Each value goes in through a setter and comes out through
 * the matching getter. Nothing is checked or converted, and no field depends on another, so the
 * setters can be called in any order. Every String field starts as null, and the three int ids
 * start at 0 until they are set.
 */
package com.hp.torderio.model.order;

import org.jetbrains.annotations.Nullable;

/**
 * The class is final, so it cannot be subclassed, and every accessor is final as well.
 */
public final class ShipmentBean {

    @Nullable
    private String appointment_text;
    @Nullable
    private String city;
    @Nullable
    private String county;
    @Nullable
    private String delivery_service_type;
    /**
     * An int id cannot be null, so a getter returns 0 both when the id was never set and when it
     * was set to 0, and code cannot tell those two cases apart.
     */
    private int destination_id;
    @Nullable
    private String destination_name;
    @Nullable
    private String phone_number;
    @Nullable
    private String province;
    private int sales_location_id;
    @Nullable
    private String ship_to_name;
    @Nullable
    private String shipping_address;
    private int vendor_id;
    @Nullable
    private String vendor_name;

    @Nullable
    public final String getAppointment_text() {
        return appointment_text;
    }

    @Nullable
    public final String getCity() {
        return city;
    }

    @Nullable
    public final String getCounty() {
        return county;
    }

    @Nullable
    public final String getDelivery_service_type() {
        return delivery_service_type;
    }

    public final int getDestination_id() {
        return destination_id;
    }

    @Nullable
    public final String getDestination_name() {
        return destination_name;
    }

    @Nullable
    public final String getPhone_number() {
        return phone_number;
    }

    @Nullable
    public final String getProvince() {
        return province;
    }

    public final int getSales_location_id() {
        return sales_location_id;
    }

    @Nullable
    public final String getShip_to_name() {
        return ship_to_name;
    }

    @Nullable
    public final String getShipping_address() {
        return shipping_address;
    }

    public final int getVendor_id() {
        return vendor_id;
    }

    @Nullable
    public final String getVendor_name() {
        return vendor_name;
    }

    public final void setAppointment_text(@Nullable String appointment_text) {
        this.appointment_text = appointment_text;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCounty(@Nullable String county) {
        this.county = county;
    }

    public final void setDelivery_service_type(@Nullable String delivery_service_type) {
        this.delivery_service_type = delivery_service_type;
    }

    /**
     * The value is stored as given with no range check, so a negative id is kept unchanged.
     */
    public final void setDestination_id(int destination_id) {
        this.destination_id = destination_id;
    }

    public final void setDestination_name(@Nullable String destination_name) {
        this.destination_name = destination_name;
    }

    public final void setPhone_number(@Nullable String phone_number) {
        this.phone_number = phone_number;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public final void setSales_location_id(int sales_location_id) {
        this.sales_location_id = sales_location_id;
    }

    public final void setShip_to_name(@Nullable String ship_to_name) {
        this.ship_to_name = ship_to_name;
    }

    public final void setShipping_address(@Nullable String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public final void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public final void setVendor_name(@Nullable String vendor_name) {
        this.vendor_name = vendor_name;
    }
}
