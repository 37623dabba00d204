/*
 * Ranks four tolerance outcomes from 0 (tolerated) to 3 (intolerant), each with a numeric level
 * and a Chinese guidance text.
 */
package diet.fodmap;

public enum ToleranceLevel {
    TOLERATED(0, "测试通过，可纳入日常饮食"),
    PARTIAL_LOW(1, "轻度敏感，控制单次份量即可"),
    PARTIAL_WASHOUT(2, "重度敏感，大量摄入会有明显症状，按份量预算管理"),
    INTOLERANT(3, "不耐受，用低 FODMAP 食物 1:1 替代，6–12 月后可重测");

    public final String description;
    /**
     * For every constant, level equals its ordinal: 0 through 3.
     */
    public final int level;

    ToleranceLevel(int level, String description) {
        this.level = level;
        this.description = description;
    }
}
