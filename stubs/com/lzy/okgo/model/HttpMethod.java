// Stand-in for OkGo 3 (not on Maven Central): the HTTP method of a request.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
