/*
 * Picks, from a list of actions, the one whose filter best suits the matcher. selectAction first
 * keeps the actions whose filter the matcher accepts. It then keeps those with the highest
 * countExactMatches score and breaks any tie with the highest countAnyMatches score. If a tie
 * remains, it takes the earliest action in the caller's list. Both counters walk a filter tree
 * recursively, summing over AndFilter children and taking the maximum over OrFilter children. The
 * matcher is cast to FilterEvaluator on every use, so it must be one.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import filter.AndFilter;
import filter.AttributeFilter;
import filter.BooleanFilter;
import filter.Evaluable;
import filter.Filter;
import filter.FilterEvaluator;
import filter.OrFilter;

public class ActionSelector implements Selectable {
    public final Evaluable matcher;

    public ActionSelector(Evaluable matcher) {
        this.matcher = Objects.requireNonNull(matcher, "Object can not be null");
    }

    /**
     * Counts the AttributeFilter leaves in ANY mode that the matcher accepts. A node the matcher
     * rejects scores 0 along with everything beneath it, and BooleanFilter leaves never count
     * here.
     */
    public final int countAnyMatches(Filter filter) {
        boolean matched = ((FilterEvaluator)matcher).matches(filter);
        if (!matched) {
            return 0;
        }
        if (filter instanceof BooleanFilter) {
            return 0;
        }
        if (filter instanceof AttributeFilter) {
            return ((AttributeFilter)filter).mode == AttributeFilter.MatchMode.ANY ? 1 : 0;
        }
        // AND sums its children while OR keeps only the best branch. For example, Or(And(ANY,
        // ANY), ANY), with every node matching, scores max(1 + 1, 1) = 2.
        if (filter instanceof AndFilter) {
            int result = 0;
            for (Filter f : ((AndFilter)filter).filters) {
                result += countAnyMatches(f);
            }
            return result;
        }
        if (filter instanceof OrFilter) {
            int result = 0;
            for (Filter f : ((OrFilter)filter).filters) {
                result = Math.max(result, countAnyMatches(f));
            }
            return result;
        }
        // Reached only by a matched filter of a subtype not handled above.
        throw new IllegalStateException("Unsupported filter. Found: " + filter);
    }

    /**
     * Mirror of countAnyMatches with the leaf scores swapped: a true BooleanFilter scores 1, and
     * so does an AttributeFilter in any mode other than ANY.
     */
    public final int countExactMatches(Filter filter) {
        boolean matched = ((FilterEvaluator)matcher).matches(filter);
        if (!matched) {
            return 0;
        }
        if (filter instanceof BooleanFilter) {
            return ((BooleanFilter)filter).value ? 1 : 0;
        }
        if (filter instanceof AttributeFilter) {
            return ((AttributeFilter)filter).mode == AttributeFilter.MatchMode.ANY ? 0 : 1;
        }
        if (filter instanceof AndFilter) {
            int result = 0;
            for (Filter f : ((AndFilter)filter).filters) {
                result += countExactMatches(f);
            }
            return result;
        }
        if (filter instanceof OrFilter) {
            int result = 0;
            for (Filter f : ((OrFilter)filter).filters) {
                result = Math.max(result, countExactMatches(f));
            }
            return result;
        }
        throw new IllegalStateException("Unsupported filter. Found: " + filter);
    }

    /**
     * Returns only those actions that match partially and returns the single best action if
     * more than a single action matches.
     * @param actions list of actions to apply filtering and selection strategy
     * @return An action or null if there was no match
     */
    public Action selectAction(List<Action> actions) {
        // first we pick those that match at all
        List<Action> matches = new ArrayList<>();
        for (Action top : actions) {
            Filter filter = top.getFilter();
            if (((FilterEvaluator)matcher).matches(filter)) {
                matches.add(top);
            }
        }
        // With no candidates there is nothing to rank, so the caller gets null.
        if (matches.isEmpty()) {
            return null;
        }
        // first pick by exact match count
        List<Action> newMatches = new ArrayList<>();
        // Starting at 0 keeps every candidate when all of them score 0, because equal scores are
        // added to the list and only a higher score clears it.
        int maxCount = 0;
        for (Action action : matches) {
            int tempCount = countExactMatches(action.getFilter());
            if (tempCount == maxCount) {
                newMatches.add(action);
            } else if (tempCount > maxCount) {
                newMatches.clear();
                newMatches.add(action);
                maxCount = tempCount;
            }
        }
        if (newMatches.isEmpty()) {
            return null;
        } else if (newMatches.size() == 1) {
            return newMatches.get(0);
        }
        // if we have more than a single match, we use the ANY count as tie breaker
        List<Action> anyMatches = new ArrayList<>();
        // Only the actions tied on exact count are rescored here; their ANY count decides between
        // them, again keeping all of those tied at the top.
        maxCount = 0;
        for (Action action : newMatches) {
            int anyCount = countAnyMatches(action.getFilter());
            if (anyCount == maxCount) {
                anyMatches.add(action);
            } if (anyCount > maxCount) {
                anyMatches.clear();
                anyMatches.add(action);
                maxCount = anyCount;
            }
        }
        if (anyMatches.isEmpty()) {
            return null;
        } else if (anyMatches.size() == 1) {
            return anyMatches.get(0);
        }
        // still a tie with the order as tie breaker
        // for every action, check if it is in anyMatches
        for (Action m : actions) {
            if (anyMatches.contains(m)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Returns every action the matcher accepts, in input order, without scoring or ranking.
     */
    public List<Action> filterActions(List<Action> actions) {
        List<Action> result = new ArrayList<>();
        for (Action action : actions) {
            Filter filter = action.getFilter();
            if (((FilterEvaluator)matcher).matches(filter)) {
                result.add(action);
            }
        }
        return result;
    }
}
