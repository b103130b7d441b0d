/*
 * Plain Serializable record of one offer's texts, URLs, cost and two int counts, with no
 * behaviour.
 */
package com.garsanex.offerwall;

import java.io.Serializable;

public final class Offer implements Serializable {
    public String terms;
    public String windowTitle;
    public String buttonText;
    public String cost;
    public String name;
    public String appUrl;
    public String iconUrl;
    public String description;
    public int amount;
    public int maxTimesToDisplay;
}
