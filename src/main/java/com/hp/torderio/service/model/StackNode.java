/*
 * A plain data holder whose equality rests on identity fields alone. Nothing here builds or orders
 * the stack, and every field starts null until it is set.
 */
package com.hp.torderio.service.model;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Objects;

/**
 * One page of the page stack as exchanged with web pages as JSON. The fragment is not part of the
 * JSON (transient), and nodes are equal when id, stackFlag and uuid are, so a node sent back by a
 * page matches the node of the same page. subStack holds later pages grouped under this one; it
 * is null for pages that are not grouped.
 */
public class StackNode {

    private String id;
    private String stackFlag;
    private String uuid;
    private transient Fragment fragment;
    /**
     * Held by reference as set and ignored by equals and hashCode, so two nodes with different
     * subStacks still match.
     */
    private List<StackNode> subStack;

    public Fragment getFragment() {
        return fragment;
    }

    public String getId() {
        return id;
    }

    public String getStackFlag() {
        return stackFlag;
    }

    public List<StackNode> getSubStack() {
        return subStack;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStackFlag(String stackFlag) {
        this.stackFlag = stackFlag;
    }

    public void setSubStack(List<StackNode> subStack) {
        this.subStack = subStack;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StackNode)) {
            return false;
        }
        StackNode node = (StackNode) o;
        // Null fields compare equal to null, so two nodes that leave all three fields unset are
        // equal.
        return Objects.equals(id, node.id) && Objects.equals(stackFlag, node.stackFlag)
                && Objects.equals(uuid, node.uuid);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal nodes hash alike in sets and map
        // keys. Changing one of these fields on a node already in a hashed collection leaves it
        // under its old hash.
        return Objects.hash(id, stackFlag, uuid);
    }
}
