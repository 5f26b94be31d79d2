package com.hp.torderio.model.dashboard;

/**
 * Reply to marking a certificate read; nothing in it is read.
 */
public class CertificatesReadResponse {
}
