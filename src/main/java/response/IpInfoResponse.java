/*
 * A read-only holder for the address details. It has no setters and no constructor arguments, so
 * code outside the class can only read the fields, and whatever fills them must set the private
 * fields directly.
 */
package response;

/** The API's details of the calling address. */
public class IpInfoResponse {
    private String status;
    private String ip;
    private String isp;
    /**
     * Latitude and longitude stay 0.0 when they are not filled, because doubles cannot be null.
     */
    private double lat;
    private double lon;
    private String asn;
    private String hostname;
    private String location;

    public String getStatus() {
        return status;
    }

    public String getIp() {
        return ip;
    }

    public String getIsp() {
        return isp;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAsn() {
        return asn;
    }

    public String getHostname() {
        return hostname;
    }

    public String getLocation() {
        return location;
    }
}
