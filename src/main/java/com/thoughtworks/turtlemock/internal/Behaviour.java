/*
 * Stores stubbed results: a queue of one-shot values in the order they were added, plus a default
 * per operation name, which is the value added last. Each call consumes the first queued value for
 * its name. Once those run out, the default keeps answering through getValueWithoutException.
 */
package com.thoughtworks.turtlemock.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Behaviour {
    private List values;
    private Map defaultReturnValueMap;

    public Behaviour() {
        values = new ArrayList();
        defaultReturnValueMap = new HashMap();
    }

    public void add(ReturnValue returnValue) {
        values.add(returnValue);
        // A later add for the same name replaces the default; for example, adding 1 and then 2 for
        // op makes 2 the default.
        defaultReturnValueMap.put(returnValue.getOperationName(), returnValue);
    }

    /**
     * For example, queued values 1 and 2 for op give 1, then 2, then 2 from the default on every
     * later call. A name that was never stubbed gives null.
     */
    Object getReturnValue(String operationName) throws ExpectedException {
        ReturnValue first = findFirst(operationName);
        if (first == null) {
            ReturnValue value = (ReturnValue) defaultReturnValueMap.get(operationName);
            if (value != null)
                return value.getValueWithoutException();
            return null;
        }
        // Removing the match is what makes each queued value answer only once.
        values.remove(first);
        return first.getExpected();
    }

    private ReturnValue findFirst(String operationName) {
        for (int i = 0; i < values.size(); i++) {
            ReturnValue returnValue = (ReturnValue) values.get(i);
            if (returnValue.getOperationName().equals(operationName))
                return returnValue;
        }
        return null;
    }

}
