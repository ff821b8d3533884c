package com.talrebex.models.data.appcms.ui.main;

/** Body of the delete-account details reply, parsed by Gson. */
public class DeleteAccountDetails {
}
