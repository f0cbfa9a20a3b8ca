package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Bukkit API: marks a Listener's method that takes one event. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
