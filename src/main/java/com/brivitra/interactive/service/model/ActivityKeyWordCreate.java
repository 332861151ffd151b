/*
 * One word to add to an activity's message keyword list.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

@Data
public class ActivityKeyWordCreate {

    private String keyWord;
}
