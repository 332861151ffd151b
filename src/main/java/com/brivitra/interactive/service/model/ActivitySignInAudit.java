/*
 * Batch audit request: the sign-in records to update and the status to give them.
 */
package com.brivitra.interactive.service.model;

import lombok.Data;

import java.util.List;

@Data
public class ActivitySignInAudit {

    private List<Long> ids;
    private Integer status;
}
