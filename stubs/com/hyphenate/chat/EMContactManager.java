/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMContactManager: the current user's contact
 * list in the in-process chat replacement. Adding a contact befriends both users at once (no
 * invitation to wait for); deleting removes both sides.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    private static final Map<String, Set<String>> CONTACTS = new HashMap<>();

    EMContactManager() {
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        String user = current();
        synchronized (CONTACTS) {
            Set<String> mine = CONTACTS.get(user);
            return mine == null ? new ArrayList<String>() : new ArrayList<>(mine);
        }
    }

    public void addContact(String toAddUsername, String reason) throws HyphenateException {
        String user = current();
        if (toAddUsername == null || toAddUsername.isEmpty() || toAddUsername.equals(user)) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "illegal user name");
        }
        synchronized (CONTACTS) {
            setOf(user).add(toAddUsername);
            setOf(toAddUsername).add(user);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        String user = current();
        synchronized (CONTACTS) {
            setOf(user).remove(username);
            setOf(username).remove(user);
        }
    }

    private static Set<String> setOf(String user) {
        Set<String> s = CONTACTS.get(user);
        if (s == null) {
            s = new LinkedHashSet<>();
            CONTACTS.put(user, s);
        }
        return s;
    }

    private static String current() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }
}
