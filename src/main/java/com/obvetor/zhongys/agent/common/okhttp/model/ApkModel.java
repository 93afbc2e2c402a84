/*
 * Serializable record of a name, a URL, an icon URL and a random priority.
 */
package com.obvetor.zhongys.agent.common.okhttp.model;

import java.io.Serializable;
import java.util.Random;

public class ApkModel implements Serializable {
    private static final long serialVersionUID = 2072893447591548402L;

    public ApkModel() {
        // Priority is drawn from 0 to 99 inclusive.
        this.priority = new Random().nextInt(100);
    }

    public String name;
    public String url;
    public String iconUrl;

    public int priority;
}
