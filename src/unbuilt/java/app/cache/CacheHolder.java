/*
 * Pairs a fixed name and loader with a mutable cache field that the constructor leaves null until
 * other code assigns it.
 */
package app.cache;

import messages.Message;

import values.Value;

import caching.Cache;

import loading.Loader;

import logging.Logger;

public final class CacheHolder {

    public static final Logger logger = Logger.getInstance();

    public final String name;
    public Cache<Message> cache;
    public final Loader<Value> loader;

    public CacheHolder(Loader<Value> newLoader, String newName) {
        this.name = newName;
        this.loader = newLoader;
    }
}
