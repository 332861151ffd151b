/*
 * The theme chosen for an activity, given by its id and name.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

@Data
public class ActivityThemeInfo {

    private Long id;
    private String themeName;
}
