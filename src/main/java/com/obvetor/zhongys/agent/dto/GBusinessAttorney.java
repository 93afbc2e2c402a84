/*
 * A single-field holder for the template link, which is null until set; nothing here checks that
 * it is a valid URL.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * The power-of-attorney template a merchant downloads.
 */
public class GBusinessAttorney {
    private String powerAttorneyUrl;

    public String getPowerAttorneyUrl() {
        return powerAttorneyUrl;
    }

    public void setPowerAttorneyUrl(String powerAttorneyUrl) {
        this.powerAttorneyUrl = powerAttorneyUrl;
    }
}
