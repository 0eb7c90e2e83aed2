// Stand-in for Minecraft 1.21.1's AdvancementCriterion (net.minecraft.advancement.AdvancementCriterion): a criterion's
// trigger and its conditions, as they are written in an advancement file.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @param trigger    the criterion trigger's id, e.g. {@code minecraft:inventory_changed}
 * @param conditions the trigger's conditions as a JSON object (see {@code class_2405.writeJson})
 */
public record class_175(class_2960 trigger, Map<String, Object> conditions) {
    public class_175 {
        conditions = Map.copyOf(conditions);
    }

    /** The criterion as an advancement file holds it: {@code {"conditions": {...}, "trigger": "..."}}. */
    public Map<String, Object> toJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("conditions", conditions);
        json.put("trigger", trigger.toString());
        return json;
    }
}
