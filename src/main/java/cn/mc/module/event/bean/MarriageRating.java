/*
 * Pairs a level string with the text explaining it; the constructor fills both, the setters may
 * replace either later, and nothing checks that the two stay matched.
 */
package cn.mc.module.event.bean;

public class MarriageRating {
    private String level; // 婚恋指数等级
    private String levelMean; // level对应的含义

    public MarriageRating(String level, String levelMean) {
        this.level = level;
        this.levelMean = levelMean;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelMean() {
        return levelMean;
    }

    public void setLevelMean(String levelMean) {
        this.levelMean = levelMean;
    }
}
