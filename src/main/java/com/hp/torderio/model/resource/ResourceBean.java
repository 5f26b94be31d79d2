package com.hp.torderio.model.resource;

/**
 * Resource carried by ResourceCreateRequest; nothing reads its contents.
 */
public class ResourceBean {
}
