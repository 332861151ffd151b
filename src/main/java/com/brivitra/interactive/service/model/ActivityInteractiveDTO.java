/*
 * Bundles an activity's Interactive list with its mode, setting map, games record, activity, user,
 * theme id and first-start flag into one object. Because Jackson is told to skip null fields, any
 * part left unset is left out of the JSON.
 */
package com.brivitra.interactive.service.model;

import com.brivinia.partner.platform.model.AgentActivities;
import com.brivinia.partner.platform.model.AgentActivityGamesRecord;
import com.brivinia.partner.platform.model.AgentActivityUser;
import com.brivinia.partner.platform.model.AgentInteractiveMode;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityInteractiveDTO {

    private List<Interactive> interactives;

    private AgentInteractiveMode agentInteractiveMode;

    private Map<String, String> interactiveSettingInfo;

    private AgentActivityGamesRecord agentActivityGamesRecord;

    private AgentActivities activities;

    private AgentActivityUser user;

    private Long activityThemeId;

    private String isFirstStartFlag;

    /**
     * Only the interactive list is set here, so all other fields stay null and are dropped from
     * the serialized output.
     */
    public ActivityInteractiveDTO(List<Interactive> interactives) {
        this.interactives = interactives;
    }
}
