/*
 * Bundles the version, hash and resource strings for a version check, as public fields with
 * getters and setters and no validation.
 */
package com.evvirio.vchat.param;

/**
 * Description：检测版本接口参数类
 */
public class CheckVersionParam {
    public String version;
    public String hash;
    public String resource;

    public CheckVersionParam() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public CheckVersionParam(String version, String hash, String resource) {
        // Assigns the arguments in the order version, hash, resource; since all are Strings, a
        // call with them transposed still compiles.
        this.version = version;
        this.hash = hash;
        this.resource = resource;

    }
}
