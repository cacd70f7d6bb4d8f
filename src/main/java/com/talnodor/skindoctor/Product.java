/*
 * An immutable record of one catalogue product's four texts. toString gives only the name, which
 * is what a plain ArrayAdapter row shows.
 */
package com.talnodor.skindoctor;

/**
 * One skin-care product of the clinic's catalogue.
 */
public class Product {
  public final String name;
  public final String description;
  public final String directions;
  public final String ingredients;

  Product(String name, String description, String directions, String ingredients) {
    this.name = name;
    this.description = description;
    this.directions = directions;
    this.ingredients = ingredients;
  }

  @Override
  public String toString() {
    return name;
  }
}
