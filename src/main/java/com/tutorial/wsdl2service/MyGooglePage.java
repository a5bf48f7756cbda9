package com.tutorial.wsdl2service;

import com.sapportals.htmlb.Button;
import com.sapportals.htmlb.Form;
import com.sapportals.htmlb.GridLayout;
import com.sapportals.htmlb.Group;
import com.sapportals.htmlb.InputField;
import com.sapportals.htmlb.TextView;
import com.sapportals.htmlb.enum_.TextViewDesign;
import com.sapportals.htmlb.event.Event;
import com.sapportals.htmlb.page.DynPage;
import com.sapportals.htmlb.page.PageException;
import com.sapportals.portal.htmlb.page.PageProcessorComponent;
import com.sapportals.portal.prt.component.IPortalComponentInitContext;
import com.sapportals.portal.prt.runtime.PortalRuntime;

import static org.apache.commons.text.StringEscapeUtils.escapeHtml4;

/**
 * Page processor for the corresponding iView.
 */
public class MyGooglePage extends PageProcessorComponent
{
    @Override
    public DynPage getPage()
    {
        return new GoogleDynPage(this);
    }

    @Override
    public void init(IPortalComponentInitContext context)
    {
    }

    /* **********************************************
     * inner class: GoogleDynPage
     */
    public static class GoogleDynPage extends DynPage
    {            
        private String        searchTerm;
        private ResultElement[] searchResults;
        private GridLayout    grid;

        // we need to store a reference to the component
        private final MyGooglePage owner;

        /**
         * Constructor with the parent component as parameter.
         * 
         * @param owner
         */
        public GoogleDynPage(MyGooglePage owner)
        {
            this.owner = owner;
            searchTerm = "";
        }

        /**
         * First life-cycle method, called only once during the first request.
         */
        public void doInitialization() throws PageException
        {
            System.out.println("doInitialization");
        }

        /**
         * Second life-cycle method, called after the user input has been received.
         */
        public void doProcessAfterInput() throws PageException
        {
            System.out.println("doProcessAfterInput");
        }

        /**
         * Third life-cycle method invoked when preparing the rendering of the page.
         */
        public void doProcessBeforeOutput() throws PageException
        {
            System.out.println("doProcessBeforeOutput");

            // get the page's root form
            Form myForm = getForm();

            // for building the page we make use of Htmlb-api
            // create the elements of the first line
            // a TextView that displays the label "Search for:"
            TextView myText = new TextView();
            myText.setText("Search for: ");
            myText.setDesign(TextViewDesign.LABEL);

            // an InputField for the search-term
            // we set the name "SearchInput" so we can refer to it in the
            // controller part
            InputField input = new InputField("SearchInput");

            // show the last entered search-term
            input.setValue(searchTerm);

            // a Button for invoking search
            // we set the name "SearchButton"
            Button searchButton = new Button("SearchButton");
            searchButton.setText("Search");

            // when clicked we want the method
            // "onSearchButtonClicked()" to be called
            // -> onClick
            searchButton.setOnClick("searchButtonClicked");

            // Layout elements
            // GridLayout which helps to align the components
            grid = new GridLayout();
            grid.setCellPadding(5);

            // Container with a _group_
            Group searchGroup = new Group();

            // adding the components to the group
            searchGroup.addComponent(myText);
            searchGroup.addComponent(input);
            searchGroup.addComponent(searchButton);

            // adding the group to the first row of the grid
            grid.addComponent(1, 1, searchGroup);

            // the following method inserts additional rows to the grid for
            // displaying the search-results
            insertSearchResults();

            // finally making a group around our grid
            // adding the grid to the group
            Group group = new Group();
            group.setTitle("A DynPage using a portal service created from Googles WSDL");
            group.addComponent(grid);

            // adding the group to the root form
            myForm.addComponent(group);
        }

        /**
         * For each result in the result array rows are added to the grid containing link, snippet and summary.
         */
        private void insertSearchResults()
        {

            if (searchResults == null || searchResults.length == 0)
            {
                return;
            }

            for (int i = 0; i < searchResults.length; ++i)
            {

                // for every result element a title-link, a snippet and a
                // summary are on separate lines

                ResultElement result = searchResults[i];

                //   a link to the found site.  The title of the link is
                // the page's title. 
                TextView linkView = new TextView("link_" + i);

                // the encode flag determines that the text that we want to
                // display is _not_ html-encoded, otherwise there would be
                // no active link
                linkView.setEncode(false);

                String linkText = "<a href=\"" + escapeHtml4(result.getURL()) + "\">" + escapeHtml4(result.getTitle()) + "</a>";
                linkView.setText(linkText);

                // for each result we need 3 rows -> 3*i + (offset for the
                // search-line)
                //
                //   The first line is placed in column 1 and spans
                // 3 columns.  
                grid.addColSpanComponent(4 + 3 * i + 0, 1, linkView, 3);

                //   a line with a short snippet from the found page,
                // also spanning 3 columns.  
                TextView snippetView = new TextView("snippet_" + i);
                snippetView.setEncode(false);
                // only the snippet's bold tags stay markup
                snippetView.setText(result.getSnippet().replaceAll("<(?!/?b>)", "&lt;"));
                grid.addColSpanComponent(4 + 3 * i + 1, 1, snippetView, 3);

                //   a small Text about the page found according to the
                // search-term.    
                TextView summaryView = new TextView("summary_" + i);
                summaryView.setEncode(false);
                String summ = "<font size=-1 color=\"gray\">" + "Description:" + "</font>" + escapeHtml4(result.getSummary());
                summaryView.setText(summ);
                grid.addColSpanComponent(4 + 3 * i + 2, 1, summaryView, 3);
            }
        }

        /**
         * Controller method called when the search button is pressed.
         * 
         * @param e
         */
        public void onSearchButtonClicked(Event e)
        {

            // to get the entered search-term we have to retrieve the
            // respective component from the DynPage's form. 
            InputField input = (InputField) getComponentByName("SearchInput");
            searchTerm = input.getValue().toString();
            System.out.println("search term: " + searchTerm);

            IMyGoogleService googleService = (IMyGoogleService) PortalRuntime.getRuntimeResources()
                    .getService("com.sap.portal.pdk.documentation.webservicetutorial.alias.MyGoogleService");

            GoogleSearchResult result = googleService.doGoogleSearch("YOUR_GOOGLE_API_KEY", searchTerm, 0, 10, false, "", false, "", "", "");

            // the result encapsulates an array of result-elements
            searchResults = result.getResultElements();

            for (int i = 0; i < searchResults.length; ++i)
            {
                System.out.println((i + 1) + ": " + searchResults[i].getSummary());
            }
        }
    }
}
