/*
 * Loads the next page of order people, then tells the list view that its load has finished.
 */
package com.valrorix.www.Activity.Detail;

class OrderPeopleLoadRunnable implements Runnable {
    final ChoiceOrderPeople people;

    OrderPeopleLoadRunnable(ChoiceOrderPeople people) {
        this.people = people;
    }

    @Override
    public void run() {
        people.getData();
        people.peopleListView.loadComplete();
    }
}
