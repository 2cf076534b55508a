package com.just.agentweb;

/**
 * Stand-in for AgentWeb's permission interceptor type. AgentWeb here asks no permissions on a
 * page's behalf, so nothing consults it; it is only handed on.
 */
public interface PermissionInterceptor {
}
