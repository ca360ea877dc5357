/*
 * Driver record made of String fields with plain getters and setters, with no validation or
 * conversion. Every value, including age and the birth and licence dates, is kept as text exactly
 * as it was set. Callers that need numbers or dates must parse them and handle null for fields
 * never set.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

//司机
public class DriverData {

    /**
     * The id is opaque text; nothing here enforces uniqueness.
     */
    private String id;
    private String firstName;
    private String lastName;
    /**
     * Age is a String, so nothing checks that it is numeric or non-negative.
     */
    private String age;
    private String birthDate;
    private String aadharNo;
    private String licenseNo;
    /**
     * Issue and expiry dates are unparsed strings, and this class enforces no order between them.
     */
    private String licenseIssueDate;
    private String licenseExpiryDate;
    private String licenseDriver;
    /**
     * The phone number gets no format check.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAge() {
        return age;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public String getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public String getLicenseDriver() {
        return licenseDriver;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    public void setLicenseDriver(String licenseDriver) {
        this.licenseDriver = licenseDriver;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
