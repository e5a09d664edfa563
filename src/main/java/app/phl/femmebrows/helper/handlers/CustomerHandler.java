package app.phl.femmebrows.helper.handlers;

import app.phl.femmebrows.helper.model.customers;

/**
 * Row actions of the customer list: onClick is the delete button (key and name), onEdit the edit
 * button.
 */
public interface CustomerHandler {
    void onClick(String key, String name);

    void onEdit(customers customer);
}
