package app.phl.femmebrows.helper.handlers;

import app.phl.femmebrows.helper.model.users;

/**
 * A tap on a user row: the state it asks for, the user, the row and whether it was the delete
 * button.
 */
public interface OpsUsersHandler {
    void onClick(boolean status, users user, int position, boolean isDelete);
}
